#!/bin/bash
# Builds the program and runs its tests on a clean checkout: sets up the database (starting
# MariaDB if needed), starts Xvfb when no display is set, then runs Maven's tests.
# Run from the project root.
set -e

bash scripts/setup-db.sh

if [ -z "$DISPLAY" ]; then
    export DISPLAY=:99
    if [ ! -e /tmp/.X11-unix/X99 ]; then
        Xvfb :99 -screen 0 1600x1000x24 >/dev/null 2>&1 &
        sleep 2
    fi
fi

mvn -B test
