// Stand-in for RTC.
package com.ibm.team.scm.common;

public record IChange(int kind, IVersionableHandle afterState) {
}
