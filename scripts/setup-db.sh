#!/bin/bash
# Set up the MariaDB database of the program: start the server if it is not running,
# create the database and its user, and load src/main/resources/schema.sql as that user
# (so the user is the DEFINER of the stored procedures, which Connector/J 5.0.8 reads on
# prepareCall). Run from the project root as root. Re-running it is harmless: data is kept.
#
# Environment (defaults in brackets): DB_NAME [creria], DB_USER [creria], DB_PASS [creria].
set -e

DB_NAME="${DB_NAME:-creria}"
DB_USER="${DB_USER:-creria}"
DB_PASS="${DB_PASS:-creria}"
SCHEMA="src/main/resources/schema.sql"
LOG=/var/log/mysql/creria-mysqld.log

if [ ! -f "$SCHEMA" ]; then
    echo "setup-db.sh: $SCHEMA not found; run this script from the project root" >&2
    exit 1
fi

# 1. Server. Service scripts may be refused here, so start mysqld_safe in the background.
#    --max-connections: the Java opens connections it never closes.
#    --character-set-server/--collation-server: Connector/J 5.0.8 (URL without options) takes
#    its connection charset from the server's default. With the Debian default utf8mb4 it
#    does not know the collation id and ends up on "macce" (non-ASCII text is garbled);
#    with utf8mb3 it talks UTF-8. Characters outside the BMP (emoji) are still refused by
#    that connection. Tables and routine parameters are utf8mb4 with binary collation
#    (schema.sql sets that itself), whatever the server default.
if ! mysqladmin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld /var/log/mysql
    chown mysql:mysql /run/mysqld /var/log/mysql 2>/dev/null || true
    echo "Starting MariaDB (mysqld_safe, log in $LOG)"
    setsid nohup mysqld_safe \
        --user=mysql \
        --max-connections=2000 \
        --character-set-server=utf8mb3 \
        --collation-server=utf8mb3_general_ci \
        --log-error="$LOG" \
        </dev/null >/dev/null 2>&1 &
    for i in $(seq 1 60); do
        if mysqladmin ping >/dev/null 2>&1; then
            break
        fi
        sleep 1
    done
    if ! mysqladmin ping >/dev/null 2>&1; then
        echo "setup-db.sh: MariaDB did not answer within 60 s; see $LOG" >&2
        exit 1
    fi
fi
echo "MariaDB is running"
if [ "$(mariadb --user=root -N -e 'SELECT @@character_set_server')" != "utf8mb3" ]; then
    echo "setup-db.sh: warning: the running server was not started with character-set-server=utf8mb3;" >&2
    echo "  Connector/J 5.0.8 will garble non-ASCII text. Restart it (mysqladmin shutdown) and re-run." >&2
fi

# 2. Database and user (as root over the unix socket). The user is created for localhost
#    (unix socket and TCP when 127.0.0.1 resolves to localhost) and for 127.0.0.1 (TCP).
mariadb --user=root <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` CHARACTER SET utf8mb4 COLLATE utf8mb4_nopad_bin;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
ALTER USER '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
ALTER USER '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT SELECT ON mysql.proc TO '$DB_USER'@'localhost';
GRANT SELECT ON mysql.proc TO '$DB_USER'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "Database $DB_NAME and user $DB_USER ready"

# 3. Schema, loaded as the program's user so that it owns (is DEFINER of) the routines.
MYSQL_PWD="$DB_PASS" mariadb --user="$DB_USER" --database="$DB_NAME" < "$SCHEMA"
echo "Schema loaded into $DB_NAME as $DB_USER"
