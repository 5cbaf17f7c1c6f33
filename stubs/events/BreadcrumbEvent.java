// Stand-in for the crash reporter's breadcrumb event type (no member is called).
package events;

public interface BreadcrumbEvent {
}
