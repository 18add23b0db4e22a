// Stand-in for the support library's compat activity.
package b.a.a;

import support.widget.host.HostComponent;

public class m extends HostComponent {
}
