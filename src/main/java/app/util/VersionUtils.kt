package app.util

import com.vdurmont.semver4j.Semver

fun String.satisfiesVersion(version: String): Boolean {
    // The receiver, read with NPM rules, satisfies the argument when it is at least that version.
    val verSpec = Semver(this, Semver.SemverType.NPM)
    val version = Semver(version)
    return verSpec.isGreaterThanOrEqualTo(version)
}
