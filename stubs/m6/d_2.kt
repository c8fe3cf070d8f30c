// Stands for DivKit's internal parsing logger, passed to ViewUtils' second constructor and discarded.
package m6

interface d_2
