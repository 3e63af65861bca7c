/* Stand-in for the PageIndicatorView library's RtlMode (see com.rd.PageIndicatorView). */
package com.rd.draw.data;

public enum RtlMode {
    On, Off, Auto
}
