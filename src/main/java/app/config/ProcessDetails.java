/*
 * Holds one process's name, pid, importance and default-process flag as an immutable value. It
 * compares by all four fields, hashes them, and prints them.
 */
package app.config;

import app.util.CoreUtils;

public final class ProcessDetails {

	public final String processName;

	public final int pid;
	public final int importance;
	public final boolean isDefaultProcess;

	public ProcessDetails(int pid, int importance, String processName,
						  boolean isDefaultProcess) {
		this.processName = processName;
		this.pid = pid;
		this.importance = importance;
		this.isDefaultProcess = isDefaultProcess;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ProcessDetails)) return false;

		ProcessDetails details = (ProcessDetails) other;

		// Names are compared through CoreUtils.equalsNullSafe first; the int and boolean fields are
		// checked only when the names match.
		if (!CoreUtils.equalsNullSafe(processName, details.processName)) return false;
		// Once the names match, pid, importance and the flag are compared in that order, and the
		// first mismatch returns false.
		if (pid == details.pid) { if (importance == details.importance) { return isDefaultProcess == details.isDefaultProcess; } else return false; }
		return false;
	}

	@Override
	public final int hashCode() {
		// Folds the fields with multiplier 31, and int overflow simply wraps. Integer.hashCode
		// returns the int itself, so for name hash h, pid 2, importance 100 and flag true the
		// result is ((h*31+2)*31+100)*31+1.
		return (((((processName.hashCode() * 31 + Integer.hashCode(pid)) * 31 + Integer.hashCode(importance)) * 31) + (isDefaultProcess ? 1 : 0)));
	}

	@Override
	public final String toString() {
		return "ProcessDetails(" +
				"processName=" + processName +
				", pid=" + pid +
				", importance=" + importance +
				", " +
				"isDefaultProcess=" + isDefaultProcess +
				")";
	}
}
