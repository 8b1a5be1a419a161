// Stand-in for the Facebook sign-in SDK's Facebook class. Allshare only declares a field of it.
package com.facebook.android;

public class Facebook {
}
