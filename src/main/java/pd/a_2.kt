/*
 * Subclasses od.a_2 and overrides b to return a new wd.a_2.
 */
package pd

open class a_2 : od.a_2() {
    override fun b(): vd.c_2 = wd.a_2()
}
