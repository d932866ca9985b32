#!/bin/bash
# Stand-in for the app's server side (Back4App): stops the parse-server and PostgreSQL that start.sh started.
DATA=${LUDO_PG_DATA:-/tmp/ludorewards-pg}
RUN=${LUDO_RUN:-/tmp/ludorewards-backend}
PID=$(cat "$RUN/parse-server.pid" 2>/dev/null)
if [ -n "$PID" ] && ps -p "$PID" -o args= | grep -q server.js; then kill "$PID"; fi
rm -f "$RUN/parse-server.pid"
if [ -s "$DATA/PG_VERSION" ]; then
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- /usr/lib/postgresql/15/bin/pg_ctl -D "$DATA" -m fast -w stop >/dev/null 2>&1
  else /usr/lib/postgresql/15/bin/pg_ctl -D "$DATA" -m fast -w stop >/dev/null 2>&1; fi
fi
exit 0
