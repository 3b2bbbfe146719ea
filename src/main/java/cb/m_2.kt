package cb

/**
 * kotlin.jvm.internal.Lambda(arity), without its Function<R> supertype: subclasses implement
 * FunctionN with their own result type.
 */
abstract class m_2(@JvmField val arity: Int) : java.io.Serializable
