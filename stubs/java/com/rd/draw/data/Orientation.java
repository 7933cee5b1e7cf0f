// Stand-in for PageIndicatorView's Orientation (the plain indicator lays its dots in a row).
package com.rd.draw.data;

public enum Orientation { HORIZONTAL }
