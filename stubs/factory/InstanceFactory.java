// Stand-in for Gson's internal ObjectConstructor interface under a renamed name (the served gson keeps it internal).
package factory;

public interface InstanceFactory {
    Object create();
}
