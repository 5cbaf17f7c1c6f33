// Stand-in for the Mobile Ads SDK's bundled Tink key serialization marker interface (not on the class path).
package crypto;

public interface KeyMaterial {
}
