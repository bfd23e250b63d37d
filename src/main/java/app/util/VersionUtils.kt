package app.util

fun String.satisfiesVersion(version: String): Boolean {
    // The receiver is the version spec, read with NPM rules, and the argument is the concrete
    // version checked against it.
    val verSpec = dd.a_2(this, dd.a_2.a_3.NPM)
    val version = dd.a_2(version)
    return verSpec.r(version)
}
