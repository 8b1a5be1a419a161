// Stand-in for Facebook Audience Network's AdError: why a load ended with no ad.
package com.facebook.ads;

public class AdError {
}
