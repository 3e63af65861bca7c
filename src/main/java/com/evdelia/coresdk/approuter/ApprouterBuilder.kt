package com.evdelia.coresdk.approuter
