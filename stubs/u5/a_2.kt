// Stands for DivKit's expression source that an evaluation warning is reported for.
package u5

interface a_2
