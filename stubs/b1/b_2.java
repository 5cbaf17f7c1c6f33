// Stand-in for an R8-renamed media library class: the AAC audio configuration parsed by CoreUtils.
package b1;

public final class b_2 {
    public final int a;
    public final int b;
    public final String c;

    public b_2(int sampleRateHz, int channelCount, String codecs) {
        this.a = sampleRateHz;
        this.b = channelCount;
        this.c = codecs;
    }
}
