#!/usr/bin/env bash
# Build step (run by Maven in process-classes): weaves the login aspect
# (com.cynevik.cell.login.LoginFilterAspect, @LoginRequired) into the app's compiled classes with
# AspectJ's compiler. Only the app's own package is woven; the library classes beside it in
# target/classes are left as they are. $1 is the compile class path.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/weave-in && mkdir -p target/weave-in/com
cp -r target/classes/com/cynevik target/weave-in/com/
java -cp "$1" org.aspectj.tools.ajc.Main -11 -Xlint:ignore -nowarn \
  -inpath target/weave-in -classpath "$1" -d target/classes
