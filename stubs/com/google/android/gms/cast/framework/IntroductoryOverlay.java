// Stand-in for Google cast's IntroductoryOverlay (not served): the older version only holds one; nothing shows or builds it.
package com.google.android.gms.cast.framework;

public interface IntroductoryOverlay {
}
