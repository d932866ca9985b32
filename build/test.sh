#!/usr/bin/env bash
# Builds the app and runs every test: the local backend is started first (stubs/backend), the
# app's Robolectric tests and the cloud code's tests run against it, and the backend is stopped.
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/backend/start.sh || exit 1
mvn -B test
app=$?
node --test stubs/backend/test/
cloud=$?
bash stubs/backend/stop.sh
[ $app -eq 0 ] && [ $cloud -eq 0 ]
