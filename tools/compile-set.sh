#!/bin/bash
# Prints, as maven-compiler-plugin <exclude> lines, the src/main/java/**/*.java files outside the
# largest set that compiles: javac the whole set (no -sourcepath, so a file using an excluded one
# fails too), drop every file with an error, repeat until clean. Kotlin output from process-sources
# and the stubs/java root are on the class path / in the set. Usage: tools/compile-set.sh > excludes.txt
# (then paste into pom.xml's <excludes>).
set -eu
cd "$(dirname "$0")/.."
T=target/compile-set; rm -rf $T; mkdir -p $T
mvn -B -q process-sources dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=$T/cp.txt >&2
CP="target/classes:$(tr ':' '\n' < $T/cp.txt | grep -v '\.aar$' | paste -sd:)"
find src/main/java -name '*.java' | sort > $T/all
cp $T/all $T/set
{ find target/generated-sources/r -name R.java; [ -d stubs/java ] && find stubs/java -name '*.java'; } > $T/fixed
while :; do
  rm -rf $T/out; mkdir $T/out
  javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 100000 -implicit:none -d $T/out \
    -cp "$CP" @$T/set @$T/fixed > $T/err 2>&1 && break
  grep -o '^src/main/java/[^:]*\.java' $T/err | sort -u > $T/bad
  [ -s $T/bad ] || { cat $T/err >&2; exit 1; }
  echo "$(wc -l < $T/set) files, $(wc -l < $T/bad) with errors" >&2
  comm -23 $T/set $T/bad > $T/next; mv $T/next $T/set
done
echo "$(wc -l < $T/set) of $(wc -l < $T/all) .java files compile" >&2
# '$$' in a plugin parameter is read as an escaped '$': match X$$Parcelable.java with X??Parcelable.java
comm -23 $T/all $T/set | sed 's#^src/main/java/##; s#\$\$#??#; s#.*#            <exclude>&</exclude>#'
