// Stand-in for PageIndicatorView's AnimationType (the plain indicator does not animate).
package com.rd.animation.type;

public enum AnimationType { THIN_WORM }
