package app.util2

typealias m_2<R> = kotlin.jvm.internal.Lambda<R>
