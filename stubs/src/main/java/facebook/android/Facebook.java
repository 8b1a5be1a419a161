// Stand-in for the Facebook sign-in SDK's Facebook class. Allshare only declares a field of it.
package facebook.android;

public class Facebook {
}
