/*
 * Wraps a dotted version string and orders it part by part as integers, so Version objects can be
 * sorted or compared with < and >.
 */
package com.velsazo.mijnstucommapp.models.whats_new

class Version: Comparable<Version> {
    val version: String

    constructor(version: String) {
        this.version = version
    }

    override operator fun compareTo(other: Version): Int {
        val versionSubStrings = version.split(".")
        val otherVersionSubStrings = other.version.split(".")

        // The loop spans the longer list, but the else branch stops it at the shorter one. For
        // example, "1.10" against "1.9" returns 1 at index 1 because 10 > 9.
        val length = Math.max(versionSubStrings.size, otherVersionSubStrings.size)
        for (i in 0 until length) {
            if (i < versionSubStrings.size && i < otherVersionSubStrings.size) {
                // Letters are stripped so parts like "2b" compare as 2
                val versionSubPart = versionSubStrings[i].replace("[A-Za-z]".toRegex(), "")
                val otherVersionSubPart = otherVersionSubStrings[i].replace("[A-Za-z]".toRegex(), "")

                try {
                    val versionInt = Integer.parseInt(versionSubPart)
                    val otherVersionInt = Integer.parseInt(otherVersionSubPart)

                    if (versionInt < otherVersionInt) {
                        return -1
                    } else if (versionInt > otherVersionInt) {
                        return 1
                    }
                } catch(exception: NumberFormatException) {
                    // If any part is empty or non-numeric after stripping letters, such as "b",
                    // the whole comparison reports the two versions as equal.
                    return 0
                }

            } else {
                // Running past the shorter string counts as equal, so "1.2" and "1.2.1" compare as
                // 0.
                return 0
            }
        }

        return 0

    }
}
