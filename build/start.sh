#!/usr/bin/env bash
# Starts the program: the local backend, then the app in its host (Robolectric): App.onCreate and
# MainActivity through onboarding, splash, disclosure and sign-in to the games tab. Writes a PNG of
# that screen under target/ and prints its path. The backend keeps running (stubs/backend/stop.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/backend/start.sh
mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false | grep '^Screen: ' || {
  echo "start failed: see target/surefire-reports" >&2; exit 1; }
