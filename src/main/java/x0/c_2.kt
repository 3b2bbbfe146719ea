package x0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector; `c_2.a_2(name)` its 24dp material Builder (callers add `import x0.*`). */
typealias c_2 = ImageVector

val ImageVector.Companion.a_2 get() = IconBuilder

object IconBuilder {
    operator fun invoke(name: String) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    /** addPath(nodes, fillType (1 = EvenOdd), fill = fill). */
    fun c(builder: ImageVector.Builder, nodes: List<*>, fillType: Int, fill: Brush) {
        builder.addPath(
            nodes.map { if (it is e_2) it.node else it as PathNode },
            if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
            fill = fill
        )
    }
}

fun ImageVector.Builder.d() = build()

/** PathNode, built through its shortened subclass names. */
open class e_2(@JvmField val node: PathNode) {
    class f_2(x: Float, y: Float) : e_2(PathNode.MoveTo(x, y))
    class e_3(x: Float, y: Float) : e_2(PathNode.LineTo(x, y))
    class m_2(dx: Float, dy: Float) : e_2(PathNode.RelativeLineTo(dx, dy))
    class n_2(dx: Float, dy: Float) : e_2(PathNode.RelativeMoveTo(dx, dy))
    class j_2(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) :
        e_2(PathNode.RelativeArcTo(a, b, theta, isMoreThanHalf, isPositiveArc, dx, dy))
    object b_2 { @JvmField val c = e_2(PathNode.Close) }
}
