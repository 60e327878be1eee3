// Stand-in for RTC.
package com.ibm.team.scm.common;

public class IComponentHandle {
}
