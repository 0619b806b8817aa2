#!/usr/bin/env bash
# Starts the app the way Android does (Application, then LaunchActivity) under Robolectric on the real
# manifest, against the running backend stand-in; prints what each screen shows and, where the native
# graphics runtime loads (x86_64), saves screenshots to target/screenshots/.
cd "$(dirname "$0")/.."
mode=LEGACY
case "$(uname -m)" in x86_64|amd64) mode=NATIVE;; esac
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode "$@"
