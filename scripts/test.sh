#!/bin/bash
# Builds the program and runs its tests on a clean checkout: sets up the database (starting
# MariaDB if needed), starts Xvfb (or uses $DISPLAY without it), then runs Maven's tests.
# Run from the project root.
set -e

bash scripts/setup-db.sh

if command -v Xvfb >/dev/null; then
    # Xvfb picks a free display and writes its number once it accepts clients.
    displayfile=$(mktemp)
    Xvfb -displayfd 3 -screen 0 1600x1000x24 3>"$displayfile" >/dev/null 2>&1 &
    trap "kill $! 2>/dev/null" EXIT
    for i in $(seq 100); do [ -s "$displayfile" ] && break; sleep 0.1; done
    export DISPLAY=:$(cat "$displayfile")
    rm -f "$displayfile"
fi

mvn -B test
