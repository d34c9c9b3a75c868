/*
 * Holds one session's identifiers, index, timestamp and data-collection status, plus an
 * installation id that starts empty and can be assigned later. equals and hashCode both cover all
 * six fields. Two instances therefore match only when every field matches, including the
 * installation id set later.
 */
package session;

import com.applovin.impl.ru;

import compat.HashHelper;

import support.RuntimeHelpers;

public final class SessionInfo {
    public final int sessionIndex;
    public final String sessionId;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firstSessionId;
    /**
     * The only field that can change after construction; it starts as the empty string.
     */
    public String firebaseInstallationId;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus) {
        RuntimeHelpers.checkNotNullParameter(sessionId, "sessionId");
        RuntimeHelpers.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = "";
    }

    /**
     * Returns true at once for the same reference, then compares fields in constructor order,
     * stopping at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;

        if (!RuntimeHelpers.areEqual(this.sessionId, sessionInfo.sessionId)) return false;
        if (!RuntimeHelpers.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) return false;
        if (this.sessionIndex != sessionInfo.sessionIndex) return false;
        if (this.eventTimestampUs != sessionInfo.eventTimestampUs) return false;
        if (!RuntimeHelpers.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus)) return false;
        return RuntimeHelpers.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId);
    }

    /**
     * Because the installation id feeds the hash, assigning it after an instance has been used as
     * a hash key changes that key's hash.
     */
    public final int hashCode() {
        // Fields are folded in the same order as equals, and most steps multiply the running value
        // by 31.
        int hash = sessionId.hashCode() * 31;
        hash = HashHelper.combine(this.firstSessionId, hash, 31);
        hash = (Integer.hashCode(this.sessionIndex) + hash) * 31;
        hash = (Long.hashCode(this.eventTimestampUs) + hash) * 31;
        hash = (dataCollectionStatus.hashCode() + hash) * 31;
        return firebaseInstallationId.hashCode() + hash;
    }

    /**
     * Lists every field in constructor order, with the installation id last.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        return ru.k(sb, this.firebaseInstallationId, ')');
    }
}
