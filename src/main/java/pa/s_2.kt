package pa

object s_2 {
    /** Unit */
    @JvmField val a = Unit
}
