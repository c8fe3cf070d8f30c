// Stands for DivKit's ExpressionResolver.
package n6

interface d_2
