package ta

/** Implemented by the callbacks that a download hands its progress and end to. */
interface DownloadCallback
