// Stand-in for the Mobile Ads SDK's LoadAdError under an R8 name (play-services-ads, not on the class path); only its
// type is used.
package t4;

/**
 * Carries no code, message or domain, unlike the SDK's LoadAdError.
 */
public class l_2 {
}
