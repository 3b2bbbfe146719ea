package bb

typealias a_2<R> = Function0<R>
typealias l_2<P1, R> = Function1<P1, R>
typealias p_2<P1, P2, R> = Function2<P1, P2, R>

/** Function3, whose implementations name invoke `b0`. */
interface q_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun b0(p1: P1, p2: P2, p3: P3): R
    override fun invoke(p1: P1, p2: P2, p3: P3): R = b0(p1, p2, p3)
}

/** Function4, whose implementations name invoke `G`. */
interface r_2<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R> {
    fun G(p1: P1, p2: P2, p3: P3, p4: P4): R
    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = G(p1, p2, p3, p4)
}
