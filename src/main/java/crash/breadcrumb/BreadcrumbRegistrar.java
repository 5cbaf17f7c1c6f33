/*
 * Contract for receiving breadcrumb events; each implementation decides how registration is
 * handled.
 */
package crash.breadcrumb;

import events.BreadcrumbEvent;

public interface BreadcrumbRegistrar {
    void registerHandler(BreadcrumbEvent event);
}
