#!/bin/bash
# Stand-in for the app's server side (Back4App): starts PostgreSQL 15 and parse-server (+LiveQuery) on loopback, then seeds.
set -e
cd "$(dirname "$0")"
PG=/usr/lib/postgresql/15/bin
DATA=${LUDO_PG_DATA:-/tmp/ludorewards-pg}
RUN=${LUDO_RUN:-/tmp/ludorewards-backend}
health() { curl -sf http://127.0.0.1:1337/parse/health >/dev/null 2>&1; }
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
health && { echo "backend already running"; exit 0; }
mkdir -p "$RUN"
if [ ! -s "$DATA/PG_VERSION" ]; then
  mkdir -p "$DATA"; [ "$(id -u)" = 0 ] && chown postgres "$DATA"; chmod 700 "$DATA"
  as_pg $PG/initdb -D "$DATA" -U postgres -A trust >/dev/null
fi
as_pg $PG/pg_ctl -D "$DATA" status >/dev/null 2>&1 ||
  as_pg $PG/pg_ctl -D "$DATA" -l "$DATA/postgres.log" -w -o "-c listen_addresses=127.0.0.1 -p 5433 -k $DATA" start >/dev/null
as_pg $PG/psql -h 127.0.0.1 -p 5433 -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='ludorewards'" | grep -q 1 ||
  as_pg $PG/createdb -h 127.0.0.1 -p 5433 -U postgres ludorewards
[ -d node_modules ] || npm ci --no-audit --no-fund
nohup node server.js > "$RUN/parse-server.log" 2>&1 &
echo $! > "$RUN/parse-server.pid"
for i in $(seq 90); do health && break; sleep 1; done
health || { tail -20 "$RUN/parse-server.log"; exit 1; }
node seed.js
echo "backend up at http://127.0.0.1:1337/parse/ (log $RUN/parse-server.log)"
