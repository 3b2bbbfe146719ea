package qa

object s_2 {
    /** emptyList() */
    @JvmField val b_4: List<Nothing> = emptyList()
}
