#!/bin/bash
set -e
mvn -q test-compile
cd target
# ids from R.java
awk '/class [a-z]+ /{t=$5} /int/{print "com.ralnerex.science31983:" t "/" $4 " = " $6}' ../src/main/java/com/ralnerex/science31983/R.java | tr -d ';' > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link res.zip --manifest ../src/main/AndroidManifest.xml --stable-ids ids -I "$(find ~/.m2 -name 'android-all-14-*.jar')" -o app.apk
unzip -oq "$(find ~/.m2 -name 'monitor-1.8.0.aar')" classes.jar
unzip -oq classes.jar -d test-classes
cd ..
mvn test
