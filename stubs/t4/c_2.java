// Stand-in for the Mobile Ads SDK's AdListener under an R8 name (play-services-ads, not on the class path): every
// callback does nothing unless overridden.
package t4;

public abstract class c_2 {
    public void a() {
    }

    public void b(l_2 error) {
    }

    public void c() {
    }

    public void e() {
    }

    public void f() {
    }

    public void u() {
    }
}
