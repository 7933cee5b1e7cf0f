// Stand-in for PageIndicatorView's RtlMode (the plain indicator always runs left to right).
package com.rd.draw.data;

public enum RtlMode { Off }
