/*
 * Identifies cameras by a non-empty list of IDs plus an optional CompatId, and the constructor
 * rejects an empty list. Equality and hashing use both fields, so the same IDs in a different
 * order count as a different identifier.
 */
package app.lock.camera

import app.feedback.Checks
import cameracore.CompatId

class CameraIdentifier(
    val cameraIds: ArrayList<String>,
    val compatId: CompatId?
) {
    init {
        Checks.requireArgument("Camera ID set cannot be empty.", !cameraIds.isEmpty())
    }

    /**
     * Only valid when exactly one ID is held; a list of two IDs violates the state check.
     */
    val internalId: String
        get() {
            Checks.requireState(
                "getInternalId() is only available for single-camera identifiers.",
                cameraIds.size == 1
            )

            return cameraIds.first()

        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraIdentifier) return false

        if (cameraIds != other.cameraIds) return false
        if (compatId != other.compatId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cameraIds.hashCode()
        // A null compatId adds 0 to the hash.
        result = 31 * result + (compatId?.hashCode() ?: 0)
        return result
    }

    /**
     * For example, IDs "0" and "1" with no compatId give CameraIdentifier{cameraIds=0,1}.
     */
    override fun toString(): String {
        return "CameraIdentifier{cameraIds=${cameraIds.joinToString(",")}${compatId?.let { ", compatId=$it" } ?: ""}}"
    }
}
