// Stand-in for Firebase Remote Config's settings (no Firebase server here).
package b1;

public class j_2 {
    public final long minimumFetchIntervalSeconds;

    private j_2(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalSeconds = 43200;

        public b_2 d(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public j_2 c() {
            return new j_2(minimumFetchIntervalSeconds);
        }
    }
}
