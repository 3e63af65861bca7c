/*
 * Turns timestamp strings into display date and time text, using the default locale and time zone.
 */
package com.evdelia.cashoutatmcore.util

import java.text.SimpleDateFormat

object Utility {

    /**
     * Unparseable input throws ParseException. The result keeps only the day, month and year.
     */
    fun getDDMMMYYYYFormat(givenTimeStamp:String):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")

        val finalDate = SimpleDateFormat("dd MMM yyyy")
        val date = sdf.parse(givenTimeStamp)
        return finalDate.format(date)
    }

    /**
     * An input ending in T14:30:00 gives "02:30 PM" in an English locale.
     */
    fun getHHMMaFormat(givenTimeStamp:String):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        val finalDate = SimpleDateFormat("hh:mm a")
        val date = sdf.parse(givenTimeStamp)
        return finalDate.format(date)
    }
}
