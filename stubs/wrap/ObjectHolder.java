// Stand-in for the Google Mobile Ads SDK (play-services-ads): the object wrapper that carries the activity into a show call.
package wrap;

public class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
