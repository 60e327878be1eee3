// Stand-in for RTC.
package com.ibm.team.repository.common;

public class TeamRepositoryException extends Exception {
}
