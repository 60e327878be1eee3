// Stand-in for RTC.
package com.ibm.team.scm.common;

import java.util.List;

public record IChangeSet(IComponentHandle getComponent, List<IChange> changes) {
}
