/*
 * Finds a process id from shell output: findPidByName scans ps, getPidByFile asks pidof for the
 * file's base name. Both return -1 when nothing matches and destroy the child process afterwards.
 */
package app.process;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public final class ProcessLookup {
    public static int findPidByName(String processName) throws Exception {
        Process ps = Runtime.getRuntime().exec("ps");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ps.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // This is a substring test, so the first line containing a space plus the name
                // anywhere is used.
                if (line.indexOf(" " + processName) == -1) {
                    continue;
                }
                StringTokenizer tokenizer = new StringTokenizer(line, " ");
                // Drops the first column and parses the second as the pid: "u0_a5 4321 ..." gives
                // 4321. A non-numeric second column throws NumberFormatException.
                tokenizer.nextToken();
                return Integer.parseInt(tokenizer.nextToken().trim());
            }
            return -1;
        } finally {
            ps.destroy();
        }
    }

    public static int getPidByFile(String filePath) throws Exception {
        // Only the base name is sent, so "/data/local/bin/daemon" is looked up as "daemon".
        Process pidof = Runtime.getRuntime().exec(new String[]{"pidof", new File(filePath).getName()});
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(pidof.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    // The first line that parses wins; a line such as "12 34" fails to parse and
                    // is logged and skipped.
                    return Integer.parseInt(line.trim());
                } catch (NumberFormatException ex) {
                    Log.e("TorServiceUtils", "unable to parse process pid: " + line, ex);
                }
            }

            return -1;
        } finally {
            pidof.destroy();
        }
    }
}
