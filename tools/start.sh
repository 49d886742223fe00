#!/bin/bash
# The start command: builds, then runs the program in Robolectric (StartProgram): the manifest's
# Application and launcher Activity; writes target/start/screen.png and prints the screen's texts.
# Usage: bash tools/start.sh [deep-link-uri]     (full Maven output: target/start/mvn.log)
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/start
export MAVEN_OPTS="${MAVEN_OPTS_START:--Xmx8g -XX:+UseParallelGC}"
mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.useFile=false \
  -Dapp.jobs.skip=true -Dstart.deeplink="${1:-}" > target/start/mvn.log 2>&1
rc=$?
grep -E '^start:|^\[ERROR\]' target/start/mvn.log | head -60
exit $rc
