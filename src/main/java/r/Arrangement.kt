package r

/** The Arrangement names the source-form files read (as r.c_2). */
object Arrangement {
    val a = c_2.a
    val b = c_2.b
    val c = c_2.c
    val e = c_2.e
}
